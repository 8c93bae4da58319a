/*
 * Gets a LayoutInflater for the view group's context.
 */
package app.util

import android.view.LayoutInflater
import android.view.ViewGroup

fun <T : ViewGroup> T.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
