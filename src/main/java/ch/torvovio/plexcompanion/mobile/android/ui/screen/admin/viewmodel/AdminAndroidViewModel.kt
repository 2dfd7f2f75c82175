/*
 * Wraps the shared AdminViewModel in an Android ViewModel and exposes its uiModel unchanged as
 * state.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.admin.viewmodel

import androidx.lifecycle.ViewModel
import wish.admin.AdminViewModel

class AdminAndroidViewModel(adminViewModel: AdminViewModel) : ViewModel() {

    val state = adminViewModel.uiModel
}
