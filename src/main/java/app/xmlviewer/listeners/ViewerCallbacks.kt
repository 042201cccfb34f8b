/*
 * Acts as a callback for two hosts. For a permission request, it tells a PermissionFragment
 * whether all permissions were granted. As an XMLModel observer, it keeps the model on an
 * XMLViewerActivity, saves it as JSON in preferences and attaches one XmlViewerFragment under a
 * fixed tag. Each callback casts host to its own type, so an instance fits only the callback
 * matching its constructor.
 */
package app.xmlviewer.listeners

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import edy.app.xmlviewer.models.XMLModel
import edy.app.xmlviewer.views.activities.XMLViewerActivity
import com.google.gson.Gson
import edy.app.xmlviewer.views.fragments.PermissionFragment
import app.xmlviewer.web.XmlViewerFragment

class ViewerCallbacks private constructor(private val host: Any) : ActivityResultCallback<Map<String, Boolean>>,
                                                                   Observer<XMLModel> {
	
	constructor(permissionFragment: PermissionFragment) : this(host = permissionFragment) {
	
	}
	
	constructor(activity: XMLViewerActivity) : this(host = activity) {
	
	}
	
	override fun onActivityResult(result: Map<String, Boolean>) = with(host as PermissionFragment) {
		
		val numGranted = result.values.count { it }
		
		// An empty result map counts as all granted, since zero equals its size.
		if (numGranted == result.size) onPermissionsGranted()
		else {
			val deniedPermissions = result.filterValues { !it }.keys.toTypedArray()
			onPermissionsDenied(deniedPermissions)
		}
	}
	
	override fun onChanged(value: XMLModel) = with(host as XMLViewerActivity) {
		
		// Keep the loaded model.
		model = value
		
		// An empty filename keeps the model but skips saving and the fragment.
		if (model.filename.isNotEmpty()) {
			val editor = preferences.value.get().edit()
			editor.putString(
				"KEY_MODEL_XML",
				Gson().toJson(model)
			)
			editor.apply()
			
			var fragment = supportFragmentManager.findFragmentByTag(
				"KEY_TASK_FRAGMENT"
			) as XmlViewerFragment?
			
			if (taskFragment == null) {
				
				// Reuse the Fragment if it has already been created
				taskFragment = fragment
				
				if (taskFragment == null) {
					taskFragment = XmlViewerFragment(this)
					supportFragmentManager.beginTransaction().run {
						
						add(
							0,
							taskFragment!!,
							"KEY_TASK_FRAGMENT"
						)
						commit()
					}
				}
			}
		}
	}
}
