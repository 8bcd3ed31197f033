/*
 * Connects a profile screen to ProfileRepo: both LiveData fields are the repository's own objects,
 * so whatever the repository writes to them during userSet and uploadFile, which run inside
 * serverAwait, reaches observers here.
 */
package cn.com.zalvara.module_shop.ui.vm

import androidx.lifecycle.MutableLiveData

import cn.com.zalvara.lib_common.base.BaseViewModel
import cn.com.zalvara.module_shop.ui.repo.ProfileRepo

import com.luck.picture.lib.entity.LocalMedia

class ProfileViewModel(private val repo: ProfileRepo) : BaseViewModel() {
  val resultLiveData: MutableLiveData<Boolean> = repo.resultLiveData
  val fileUploadLiveData: MutableLiveData<String?> = repo.fileUploadLiveData

  fun userSet(phone: String, nick_name:String,avatar:String) {
    serverAwait {
      repo.userSet(phone,nick_name,avatar)
    }
  }
  fun uploadFile(localMedia: LocalMedia) {
    serverAwait {
      repo.uploadFile(localMedia)
    }
  }
  override fun onCleared() {
    super.onCleared()
    // Because the object is shared with the repository, this reset to false is what anyone
    // observing it next will see.
    repo.resultLiveData.value=false
  }
}
