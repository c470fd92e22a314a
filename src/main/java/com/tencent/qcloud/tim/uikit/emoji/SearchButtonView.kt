/*
 * A search button that switches between an enabled and a disabled look and turns click handling on
 * or off to match. setCanSearch looks up the rounded frame and the label by id and recolors both.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout

class SearchButtonView @JvmOverloads constructor(context:Context, attributeSet: AttributeSet? = null):ConstraintLayout(context,attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_button,this)
    }
    fun setCanSearch(isCan:Boolean){
        // Both branches set the same three properties, so the colors always match isClickable.
        if (isCan){
            isClickable = true
            findViewById<RoundFrameLayout>(R.id.rf_search_btn).delegate.setBackgroundColor(Color.parseColor("#FF567b"))
            findViewById<TextView>(R.id.tv_search_btn).setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            // Calling setOnClickListener later makes the view clickable again, so call
            // setCanSearch after listeners are attached.
            isClickable = false
            findViewById<RoundFrameLayout>(R.id.rf_search_btn).delegate.setBackgroundColor(Color.parseColor("#F2F2F2"))
            findViewById<TextView>(R.id.tv_search_btn).setTextColor(Color.parseColor("#CCCCCC"))
        }
    }






}
