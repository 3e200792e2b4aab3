/*
 * Binds locally stored special inspections into rows. Each row shows the title, the creation date
 * and comma-joined names of the inspection's projects, persons and problems, and the whole row is
 * clickable.
 */
package com.jallero.qs.ui.admin.special.list

import android.databinding.ObservableList
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable
import com.jallero.qs.databinding.SpecialInspectNewBinding
import com.jallero.qs.ui.base.BindingListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.DateUtils

class InspectListAdapter(private val inspects: ObservableList<LocalSpecialInspectTable>) :
        BindingListAdapter<LocalSpecialInspectTable, SpecialInspectNewBinding>(inspects) {

    var onItemClick: ((LocalSpecialInspectTable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<SpecialInspectNewBinding> {
        return BindingViewHolder(parent, R.layout.item_special_inspect_new)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out SpecialInspectNewBinding>, position: Int) {
        val binding = holder.binding
        val inspect = inspects[position]

        binding.title.text = inspect.title
        // formatDate receives seconds, so the stored millisecond timestamp is divided by 1000.
        binding.createDate.text = DateUtils.formatDate(inspect.createDate / 1000) // db中使用ms代替

        // A comma goes only between entries: [A, B, C] gives "A,B,C", a single entry gives "A",
        // and an empty list leaves an empty string.
        var projectText = ""
        inspect.projects.forEachIndexed { index, project ->
            projectText += project.name
            if (index != inspect.projects.size - 1) {
                projectText += ","
            }
        }
        binding.projectName.text = projectText

        var groupText = ""
        // Persons are listed by realName, with the same separator rule.
        inspect.persons.forEachIndexed { index, person ->
            groupText += person.realName
            if (index != inspect.persons.size - 1) {
                groupText += ","
            }
        }
        binding.groupName.text = groupText

        var problemText = ""
        // Problems are joined by name in the same way.
        inspect.problems.forEachIndexed { index, problem ->
            problemText += problem.name
            if (index != inspect.problems.size - 1) {
                problemText += ","
            }

        }
        binding.problemName.text = problemText

        // A click passes the inspection object itself, not its position.
        binding.root.setOnClickListener {
            onItemClick?.invoke(inspect)
        }
    }
}
