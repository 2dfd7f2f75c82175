// Stand-in for the minified library name ee.f_2: hands on to com.skydoves.landscapist.glide.GlideImageState.
package ee

import com.skydoves.landscapist.glide.GlideImageState

class f_2 private constructor() {
    /** GlideImageState.Failure. */
    class a_2 internal constructor(val real: GlideImageState.Failure)

    /** GlideImageState.Loading. */
    class b_2 internal constructor(val real: GlideImageState.Loading)
}
