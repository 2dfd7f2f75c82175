package v5

import i0.j_2
import p0.c_2
import v.g0_2

object UserInputSingletons {
    // Content of the password reset request button
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function3<g0_2, j_2, Int, Unit> =
        c_2.c(-1835898011, false, ButtonLambda) as Function3<g0_2, j_2, Int, Unit>
}
