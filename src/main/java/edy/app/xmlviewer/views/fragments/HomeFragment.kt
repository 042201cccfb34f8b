/*
 * Inflates the home layout through data binding and shares the activity's ActionHandler with the
 * binding. It fills the version text and sets the status button's label from each new connected
 * value.
 */
package edy.app.xmlviewer.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentHomeBinding
import edy.app.xmlviewer.R
import xmlvalidation.ActionHandler

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the host activity, so all fragments of that activity see one instance.
     */
    private val homeViewModel: ActionHandler by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.run {
            // The binding then follows the fragment's view lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            // war_version is a format string that takes the version text as its argument.
            versionText.text = String.format(getString(R.string.war_version), "1.0.7")
            setClickHandler(homeViewModel)
        }
        // The status button shows the connectivity state that MainActivity reports.
        homeViewModel.connected.observe(viewLifecycleOwner) { connected ->
            binding.statusButton.setText(if (connected) R.string.status_online else R.string.status_offline)
        }
        return binding.root
    }
}
