/*
 * Holds two LiveData values that start with no value. resultLiveData exposes xmlModel read-only,
 * while connected stays mutable for any holder.
 */
package xmlvalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import edy.app.xmlviewer.models.XMLModel

/**
 * View model shared by the screens: the validated file's model and the connectivity state.
 */
class ActionHandler : ViewModel() {
    val xmlModel = MutableLiveData<XMLModel>()
    val resultLiveData: LiveData<XMLModel> get() = xmlModel
    val connected = MutableLiveData<Boolean>()
}
