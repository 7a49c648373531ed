/*
 * Shows the sub_description layout as a fragment whose back image removes this fragment from its
 * manager when tapped.
 */
package com.drareza.app.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.drareza.app.R

class SubDescriptionFragment : Fragment(R.layout.sub_description){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout id given to the constructor, so the back image can be
        // looked up here.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.run {
            findViewById<ImageView>(R.id.sub_instruction_back).setOnClickListener {
                // Commits even after state is saved; a null fragmentManager skips removal.
                fragmentManager?.beginTransaction()?.remove(this@SubDescriptionFragment)
                    ?.commitAllowingStateLoss()
            }
        }
        return view
    }
}
