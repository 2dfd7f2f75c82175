/*
 * Holds the search text in saveable state and debounces it. Each edit restarts a LaunchedEffect
 * keyed on the text, which waits searchDebounce and then reports. For example, with 300 ms, typing
 * "a" and then "ab" 100 ms later reports only "ab", at about 400 ms. The clear icon resets the
 * text, which is reported the same way.
 */
package app.ui.searchtopappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.theme.dimensions
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * A screen with a top bar (back button and a search field) and a bottom bar. The query reaches
 * [onSearchQueryChanged] once it has stayed unchanged for [searchDebounce]. [topBarExtension], when
 * given, is shown as the floating action buttons.
 */
@Composable
fun SearchTopAppBarScaffold(
    onNavigateUp: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    searchDebounce: Duration,
    topBarExtension: (@Composable () -> Unit)?,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // rememberSaveable keeps the text across configuration changes and process recreation.
    var searchQuery by rememberSaveable { mutableStateOf("") }

    // A new query cancels the wait for the previous one.
    LaunchedEffect(searchQuery) {
        // This also runs on first composition and after restoring, so the empty or restored query
        // is reported once the delay passes.
        delay(searchDebounce)
        // Uses the callback from the composition that started this effect; a new lambda takes
        // effect only with the next query change.
        onSearchQueryChanged(searchQuery)
    }

    // Scaffold needs a non-null floating action button slot, hence the empty lambda when no
    // extension is given.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = SearchTopAppBarSingletons.emptyTitleLambda,
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp, content = SearchTopAppBarSingletons.backIconLambda)
                    },
                )
                // Each edit writes the saveable state, and that write restarts the debounce.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth().padding(dimensions.padding),
                    label = SearchTopAppBarSingletons.searchLabelLambda,
                    placeholder = SearchTopAppBarSingletons.searchHintLambda,
                    leadingIcon = SearchTopAppBarSingletons.leadingIconLambda,
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            // Clearing sets the empty text, which is reported after the usual
                            // delay like any other edit.
                            IconButton(onClick = { searchQuery = "" }, content = SearchTopAppBarSingletons.clearIconLambda)
                        }
                    },
                    singleLine = true,
                )
            }
        },
        bottomBar = bottomBar,
        snackbarHost = SearchTopAppBarSingletons.snackbarHostLambda,
        floatingActionButton = topBarExtension ?: {},
        content = content,
    )
}
