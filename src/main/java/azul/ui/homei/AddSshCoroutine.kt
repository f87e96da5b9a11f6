/*
 * Suspend function that reads the view model's application and the checker key from AppConstants
 * and returns without using either.
 */
package azul.ui.homei

import android.app.Application
import azul.checker.AppConstants
import model.ServerConfig

internal suspend fun addSshCoroutine(serverP: ServerConfig, viewModel:MainViewModel  ) {
    val application: Application = viewModel.application
    val checkerKey = AppConstants.checkerKey
}
