package com.global.zawa.home.popular

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The popular list's grid: two columns. */
class HomePopLayoutManager(context: Context) : GridLayoutManager(context, 2)
