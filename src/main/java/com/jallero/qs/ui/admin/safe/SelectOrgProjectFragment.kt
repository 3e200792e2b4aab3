/*
 * Shows two linked lists. Choosing an entry in the first list, fed by viewModel.projects, asks the
 * view model for its sub-entries; these arrive in viewModel.orgs and fill the second list. Both
 * lists select their first entry whenever new data arrives, so opening the fragment cascades to
 * the first sub-entry of the first top entry. Selections and close taps go to the host when it
 * implements SelectionListener. viewModel is lateinit and filled through the injected component in
 * initViews.
 */
package com.jallero.qs.ui.admin.safe

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.databinding.FragmentSelectOrgProjectBinding
import com.jallero.qs.ui.base.BaseFragment

class SelectOrgProjectFragment : BaseFragment() {

    companion object {

        /**
         * The values go into the arguments Bundle so they survive fragment re-creation. showAll is
         * later passed to loadSubProjects.
         */
        fun newInstance(orgId: Long, showAll: Boolean = false): SelectOrgProjectFragment {
            val bundle = Bundle()
            bundle.putLong("orgId", orgId)
            bundle.putBoolean("showAll", showAll)
            val fragment = SelectOrgProjectFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    interface SelectionListener {
        fun onItemSelected(org: BasicOrgProjectTable, selectAll: Boolean)
        fun onClose()
    }

    /**
     * Stays null when the host does not implement SelectionListener, and then selections and close
     * requests are dropped.
     */
    private var listener: SelectionListener? = null

    /**
     * Only the first batch of sub-entries reports selectAll as true. Later batches report false,
     * while taps in the second list always pass true.
     */
    private var firstLoad = true

    lateinit var viewModel: SafeViewModel

    private lateinit var binding: FragmentSelectOrgProjectBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionListener) {
            listener = context
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectOrgProjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orgAdapter = OrgSelectAdapter()
        orgAdapter.onOrgClick = {
            selectProject(it)
        }
        binding.selectOrgRecycler.adapter = orgAdapter
        viewModel.projects.observe(this, Observer {
            if (it != null) {
                orgAdapter.orgs = it
                orgAdapter.notifyDataSetChanged()
                if (it.isNotEmpty()) {
                    // Highlights the first entry and loads its sub-entries as a tap would, without
                    // going through onOrgClick.
                    orgAdapter.selectedPosition = 0

                    selectProject(it.first())
                }
            }
        })
        val projectAdapter = ProjectSelectAdapter()
        projectAdapter.onProjectClick = {
            listener?.onItemSelected(it, true)
        }
        binding.selectProjectRecycler.adapter = projectAdapter
        viewModel.orgs.observe(this, Observer {
            if (it != null) {
                projectAdapter.projects = it
                projectAdapter.notifyDataSetChanged()
                if (it.isNotEmpty()) {
                    projectAdapter.selectedPosition = 0
                    listener?.onItemSelected(it.first(), firstLoad)
                }
                firstLoad = false
            }
        })
        // When there are no arguments the value falls back to -1. When the key itself is missing,
        // getLong returns 0.
        val orgId = arguments?.getLong("orgId") ?: -1L
        viewModel.loadProjects(orgId)
        // Tapping the fragment's background asks the host to close it.
        binding.root.setOnClickListener {
            listener?.onClose()
        }
    }

    private fun selectProject(it: BasicOrgProjectTable) {
        val showAll = arguments?.getBoolean("showAll") ?: false
        viewModel.loadSubProjects(it, showAll)
    }

    override fun initViews() {
        buildComponent().inject(this)
    }
}
