package com.syteto.commonlib.eventbus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Main-thread dispatcher; work launched on it runs on the UI thread.
 */
val UI: CoroutineDispatcher = Dispatchers.Main
