// Stand-in for a minified library name: processing.p_2 = androidx.room.compiler.processing.XProcessingEnv (room-compiler-processing).
@file:OptIn(ExperimentalProcessingApi::class)

package processing

import androidx.room.compiler.processing.ExperimentalProcessingApi
import androidx.room.compiler.processing.XProcessingEnv

typealias p_2 = XProcessingEnv
