// Stand-in for a minified library name: processing.i_2 = androidx.room.compiler.processing.XFieldElement (room-compiler-processing).
package processing

import androidx.room.compiler.processing.XFieldElement

typealias i_2 = XFieldElement
