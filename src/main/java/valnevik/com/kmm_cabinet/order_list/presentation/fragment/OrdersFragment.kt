/*
 * Hosts the orders screen: once the user is signed in, it adds a toolbar and a view pager of order
 * pages kept in step with tabs. Signed-out users are first sent to sign-in with request code 1.
 * onActivityResult then builds the views on success, or closes the activity on cancel. The binding
 * exists only between onCreateView and onDestroyView, and initViews relies on it.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.fragment

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.databinding.FragmentCabinetOrdersBinding
import valnevik.com.databinding.LayoutPlatformOrdersToolbarBinding
import valnevik.com.kmm_cabinet.order_list.presentation.adapter.OrdersPagerAdapter
import valnevik.com.kmm_cabinet.utils.onTabSelected
import valnevik.com.util.PreferencesUtil
import com.valnevik.R
import com.google.android.material.tabs.TabLayout

class OrdersFragment : Fragment() {

    private var _binding: FragmentCabinetOrdersBinding? = null

    /**
     * Valid only after onCreateView and before onDestroyView clears it; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCabinetOrdersBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared here so the fragment keeps no views after they are destroyed; any binding access
        // after this throws.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!PreferencesUtil.isUserAuthorized(requireContext())) {
            // The views stay empty until the sign-in result arrives; request code 1 is the one
            // onActivityResult handles.
            startActivityForResult(ChocoAuthorization.getIntent(requireContext()), 1)
        } else {
            initViews()
        }
    }

    private fun initViews() {

        binding.apply {

            // Inflated without attaching, then added to the toolbar container explicitly below.
            val toolbarBinding =
                LayoutPlatformOrdersToolbarBinding.inflate(layoutInflater, toolbar, false)
            toolbarBinding.header.text = getString(R.string.my_orders)
            toolbarBinding.backImage.setOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbar.addView(toolbarBinding.root)

            ordersViewPager.apply {
                adapter = OrdersPagerAdapter(childFragmentManager)
                // Swiping pages moves the tab selection, and the tab listener below moves the
                // pager, so the two stay in sync.
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabOrders))
            }

            tabOrders.onTabSelected { selectedTab ->
                ordersViewPager.setCurrentItem(selectedTab.position, true)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A null adapter means initViews has not run yet, so the toolbar header is
                        // not added twice.
                        if (binding.ordersViewPager.adapter == null) {
                            initViews()
                        }
                    }
                    RESULT_CANCELED -> {
                        // Declining sign-in closes the whole host activity, not just this
                        // fragment.
                        requireActivity().finish()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
