/*
 * Cancels the ObjectAnimator given at construction once the watched animation ends; all other
 * callbacks do nothing.
 */
package com.ixlavo.retrobeautycamera.data.adapter

import android.animation.Animator
import android.animation.ObjectAnimator

class HideAnimatorListener(private val animator: ObjectAnimator):Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {

    }

    /**
     * The ended animator p0 is unused, so cancellation always targets the stored one.
     */
    override fun onAnimationEnd(p0: Animator) {
        animator.cancel()
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }
}
