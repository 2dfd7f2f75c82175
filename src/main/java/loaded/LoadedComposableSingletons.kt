package loaded

import i0.j_2
import p0.c_2

/**
 * Composable lambda singletons of `Loaded.kt`.
 */
public object LoadedComposableSingletons {
    /**
     * lambda-1
     */
    public val lambda1: (j_2, Int) -> Unit = c_2.c(
        1461001768,
        false,
        LoadedLambda1.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-2
     */
    public val lambda2: (j_2, Int) -> Unit = c_2.c(
        -1442881019,
        false,
        LoadedLambda2.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-3
     */
    public val lambda3: (j_2, Int) -> Unit = c_2.c(
        -1321824111,
        false,
        LoadedLambda3.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-4
     */
    public val lambda4: (j_2, Int) -> Unit = c_2.c(
        -224440018,
        false,
        LoadedLambda4.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-5
     */
    public val lambda5: (j_2, Int) -> Unit = c_2.c(
        2085105648,
        false,
        LoadedLambda5.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-6
     */
    public val lambda6: (j_2, Int) -> Unit = c_2.c(
        -1112477555,
        false,
        LoadedLambda6.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-7
     */
    public val lambda7: (j_2, Int) -> Unit = c_2.c(
        1197068111,
        false,
        LoadedLambda7.instance
    ) as (j_2, Int) -> Unit

    /**
     * lambda-8
     */
    public val lambda8: (j_2, Int) -> Unit = c_2.c(
        -2000515092,
        false,
        LoadedLambda8.instance
    ) as (j_2, Int) -> Unit
}
