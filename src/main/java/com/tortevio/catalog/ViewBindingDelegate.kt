/*
 * Provides the activity's binding lazily: the first read inflates it with the activity's layout
 * inflater and caches it, and onDestroy drops the cache so a later read inflates a new one.
 */
package com.tortevio.catalog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.catalog.databinding.ActivityCatalogBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate(private val activity: AppCompatActivity) {

	private var binding: ActivityCatalogBinding? = null

	init {
		activity.lifecycle.addObserver(
			object : DefaultLifecycleObserver {
				override fun onDestroy(owner: LifecycleOwner) {
					binding = null
				}
			}
		)
	}

	operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ActivityCatalogBinding {

		return binding ?: ActivityCatalogBinding.inflate(activity.layoutInflater).also {
			binding = it
		}
	}
}
