package azul.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import azul.checker.ConnectivityLiveData
import azul.checker.observe

abstract class ViewBindingActivity<V : ViewDataBinding> : BaseActivity() {
    lateinit var binding: V

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Timeout in milliseconds.
     */
    val timeoutMillis: Long = 5000L

    lateinit var connectivityLiveData: ConnectivityLiveData

    /**
     * @return The Activity layout
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Set ViewBindingActivity Views like listeners or onCreate or default data.
     */
    abstract fun initViews()

    /**
     * Binds the layout, then wires up the view model and connectivity observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews(), which reads the lateinit binding; reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        initViews()
        viewModel?.apply {
            observe(this@ViewBindingActivity, loading, ProgressDialogCallback(this@ViewBindingActivity,this))
            observe(this@ViewBindingActivity, error, this@ViewBindingActivity::handleError)

        }
        // connectivityLiveData is lateinit and has to be assigned before onCreate, or this throws.
        connectivityLiveData.observe(this) {
            onConnectivityChanged(it)
        }
        // Subclasses always get one immediate callback: the current value, or (false, false) when
        // none was posted yet. The first flag is also pushed to navigationEvent.
        connectivityLiveData.value?.let { connectivityStatus ->
            onConnectivityChanged(connectivityStatus)
            viewModel?.let { viewModel -> viewModel.navigationEvent.value = connectivityStatus.first }
        } ?: run {
            val connectivityStatus = Pair(false, false)
            onConnectivityChanged(connectivityStatus)
            viewModel?.navigationEvent?.value = connectivityStatus.first
        }

    }

    /**
     * Called with the current connectivity state and on every change of it.
     * @param isConnected
     */
    abstract fun onConnectivityChanged(isConnected: Pair<Boolean, Boolean>)

    /**
     * Final, so subclasses cannot intercept touch dispatch here.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
