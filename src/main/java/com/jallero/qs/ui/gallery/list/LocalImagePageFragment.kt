/*
 * Shows one page of local images for a single image type and gives its view model a way to open
 * the photo viewer. newInstance stores the type in the arguments, and onViewCreated reads it back,
 * wires the binding and the viewer callback, then asks the view model to load. The viewModel field
 * must be injected, and onCreateView must have run, before onViewCreated uses either lateinit
 * field.
 */
package com.jallero.qs.ui.gallery.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallero.listener.BiConsumer
import com.jallero.qs.R
import com.jallero.qs.databinding.LocalImagePageBinding
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.widget.SpacingItemDecoration

class LocalImagePageFragment : BaseFragment() {

    lateinit var viewModel: LocalImageViewModel

    lateinit var binding: LocalImagePageBinding

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocalImagePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.setViewModel(viewModel)
        // Falls back to type 1 when the key is absent; with no arguments at all this is null and
        // nothing is loaded.
        val imageType = arguments?.getInt(IMAGE_TYPE, 1)
        // This must be set before loadType, because building the items reads this lateinit
        // callback into every ViewPhotoRequest.
        viewModel.viewPhotoAction = BiConsumer { path, paths ->
            ViewPhotoActivity.start(requireActivity(), path, paths.toTypedArray())
        }
        imageType?.let { viewModel.loadType(it) }
    }

    private fun setupRecyclerView() {
        val spacing = resources.getDimensionPixelOffset(R.dimen.margin_min)
        val decoration = SpacingItemDecoration(spacing)
        binding.recyclerView.addItemDecoration(decoration)
    }

    companion object {

        private const val IMAGE_TYPE = "LocalImagePageFragment.imageType"

        fun newInstance(imageType: Int): LocalImagePageFragment {
            val fragment = LocalImagePageFragment()
            val argument = Bundle()
            argument.putInt(IMAGE_TYPE, imageType)
            fragment.arguments = argument
            return fragment
        }
    }
}
