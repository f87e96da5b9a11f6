/*
 * Bottom sheet fragment that shows its layout inside a CountryDialog with the small bottom-sheet
 * style and starts observing the server configs once views are set up.
 */
package azul.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import azul.checker.observe
import azul.ui.homei.MainViewModel
import app.databinding.HomeFragmentBinding
import roksa.vpn.android.R
import model.ServerConfig

class BottomSheetCountry : BaseBottomSheetFragment<HomeFragmentBinding>() {

    private val layoutRes: Int = R.layout.bottom_sheet_country

    /**
     * Scoped to the activity, so it shares one MainViewModel instance with the host screen and any
     * other fragments that use it.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    override fun getLayoutId() = layoutRes

    override fun getStyleSpec() = Pair(0, R.style.BottomSheetDialog_Small)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CountryDialog(requireContext(), theme)
    }

    override fun initViews() {
        observe(viewModel.configs, ::onServerList)
    }

    private fun onServerList(list: List<ServerConfig>?) {
    }

    companion object {
        const val NUMBER_ONE = 0
    }
}
