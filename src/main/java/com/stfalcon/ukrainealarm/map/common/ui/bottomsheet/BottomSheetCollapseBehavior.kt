/*
 * Moves a child view as a bottom sheet slides. In layoutDependsOn it looks for a dependency whose
 * CoordinatorLayout params carry a BottomSheetBehavior, and when the sheet's top lies below the
 * peek threshold it shifts the child's translationY. It returns true only in that case.
 */
package com.stfalcon.ukrainealarm.map.common.ui.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCollapseBehavior<V : ViewGroup>(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {


    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        val layoutParams: ViewGroup.LayoutParams = dependency.layoutParams
        var dependsOn = false
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            if (layoutParams.behavior is BottomSheetBehavior<*>) {
                val peekHeight = layoutParams.behavior
                    .let {
                        if (it is BottomSheetBehavior<*>) {
                            it.peekHeight
                        } else {
                            null
                        }
                    }

                // Without a known peek height, fall back to 9/16 of the parent height
                val bottomSheetHeightPeek =
                    if (peekHeight != null && peekHeight >= 0) {
                        peekHeight
                    } else {
                        // E.g. a 1600 px parent gives 1600 / 16 * 9 = 900 px; a negative peek
                        // height such as PEEK_HEIGHT_AUTO also lands here.
                        val snackbarParallaxRatio = 1.0
                        (parent.height * snackbarParallaxRatio / 16 * 9).toInt()
                    }


                val currBottomSheetTopOfScreen = dependency.top
                if (currBottomSheetTopOfScreen > bottomSheetHeightPeek) {//sheet collapsing
                    val parentHeight = parent.height
                    // Half the distance from the sheet's top to the parent's bottom, negative so
                    // the child moves up; e.g. top 1200 in a 1600 px parent gives -200.
                    child.translationY =
                        ((currBottomSheetTopOfScreen.minus(parentHeight)).div(2)).toFloat()
                    dependsOn = true
                }
            }
        }
        return dependsOn
    }
}
