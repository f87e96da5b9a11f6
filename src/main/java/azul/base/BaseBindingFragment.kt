/*
 * Base fragment that inflates a data-binding layout from getLayoutId and keeps the binding only
 * between onCreateView and onDestroyView. In onViewCreated it runs initViews, then links the
 * optional view model's loading, progress and error LiveData to the host BaseActivity's progress
 * dialog and error handling. Last, it passes connectivity state to onConnectivityChanged.
 * Subclasses must assign connectivityLiveData before the view is created, because it is lateinit
 * and read here without a check.
 */
package azul.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import azul.checker.ConnectivityLiveData
import azul.checker.observe
import azul.storage.sharedpreferences.PreferenceStore
import roksa.vpn.android.R

abstract class BaseBindingFragment<V : ViewDataBinding> : BaseFragment() {

    /**
     * Never assigned here, so a subclass must set it before reading it or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferencesManager: PreferenceStore

    /**
     * Null outside the view lifecycle, so reading it with !! after onDestroyView throws.
     */
    @JvmField
    var binding: V? = null

    /**
     * @return resource Id of fragment which needs binding
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun onConnectivityChanged(isAvailable: Pair<Boolean, Boolean>) {

    }

    lateinit var connectivityLiveData: ConnectivityLiveData

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<V>(
            inflater, getLayoutId(), container, false
        )
        // Safe to force here because the binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and nulling lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding!!.unbind()
        binding = null
    }

    /**
     * Initializes the views, then wires up the view model and connectivity observers.
     *
     * @param view
     * @param savedInstanceState
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        getViewModel()?.apply {
            // Loading is passed to the activity only when progress is exactly false, so a null or
            // true progress hides loading changes.
            observe(viewLifecycleOwner, loading) { isLoading ->
                val isProgress = progress.value
                val currentActivity = activity
                if (currentActivity is BaseActivity && isProgress == false) {
                    currentActivity.updateProgressLoader(isLoading, false)
                }
            }

            // True switches the loader text to the ad string; false or null restores the plain
            // text and hides the cancel button, and nothing changes until the activity's loader
            // dialog exists.
            observe(viewLifecycleOwner, progress) { showUpload ->
                val currentActivity = activity
                if (currentActivity is BaseActivity) {
                    currentActivity.apply {
                        if (isProgressLoaderInitialized()) {
                            when (showUpload) {
                                true -> {
                                    mProgressLoaderDialog.findViewById<TextView>(R.id.tvLoading)!!.text = getString(R.string.ad_loading)
                                }
                                else -> {
                                    mProgressLoaderDialog.findViewById<TextView>(R.id.tvLoading)!!.text = getString(R.string.loading)
                                    mProgressLoaderDialog.findViewById<View>(R.id.btnCancelLoading)!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            observe(viewLifecycleOwner, error) {
                if (activity is BaseActivity) {
                    (activity as BaseActivity).handleError(it)
                }
            }
        }

        connectivityLiveData.observe(viewLifecycleOwner) {
            onConnectivityChanged(it)
        }
        // Gives subclasses a state right away; with no value yet it falls back to (false, false),
        // and the observer above may repeat the same value once the view starts.
        connectivityLiveData.value?.let(::onConnectivityChanged) ?: run {
            onConnectivityChanged(Pair(false, false))
        }
    }
    /**
     * @return the view model of this screen, or null when it has none
     */
    abstract fun getViewModel(): BaseViewModel?

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
