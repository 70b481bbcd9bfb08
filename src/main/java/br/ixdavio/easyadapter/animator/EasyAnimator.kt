package br.ixdavio.easyadapter.animator

import android.view.View

/**
 * An animation that EasyAdapter starts on each data row's view as it is bound.
 */
interface EasyAnimator {

    /**
     * A recycled view gets start() again each time it is rebound.
     */
    fun start(view: View)

}
