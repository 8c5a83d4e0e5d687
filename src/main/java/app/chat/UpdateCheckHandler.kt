/*
 * Turns an update-check result into a VersionInfo for the caller. A failure is only logged. A data
 * result has its changelog split into lines, and for a non-forced update the check date is saved
 * before onResult runs.
 */
package app.chat

import com.pelnemex.common.logger.Logger
import com.pelnemex.support.data.UpdateData
import com.melvovan.picwish.module.main.data.VersionInfo

import app.storage2.MmkvStore

/**
 * 更新检查结果处理器
 * 处理版本检查响应，并更新最后检查日期
 */
internal class UpdateCheckHandler(
    private val lastCheckDate: String,
    private val onResult: (VersionInfo) -> Unit,
    private val viewModel: MainViewModel,

    ) : Function1<Result<UpdateData?>, Unit> {

    override fun invoke(it: Result<UpdateData?>) {
        // A failure yields the exception; otherwise the value is the possibly null data, and null
        // data reaches no callback.
        when (val value = it.exceptionOrNull() ?: it.getOrNull()) {
            is Throwable -> {
                Logger.e(viewModel.tag, "Check update error: ${value.message}")
            }

            else -> {
                (value as UpdateData?)?.let { updateData ->
                    val changeLogList = ArrayList<String>()
                    // 获取changelog
                    val changeLog = updateData.selectChangeLog()
                    if (changeLog.isNotEmpty()) {
                        // Splitting "a\r\nb" gives a and b; lines separated by a lone \n stay one
                        // entry.
                        changeLogList.addAll(changeLog.split("\r\n"))
                    }
                    val isForced = updateData.isEnforcement()
                    // 非强制更新时更新日期
                    if (!isForced) {
                        // 更新最后检查日期
                        val store = MmkvStore.getInstance()
                        // If the store is not initialised, this throws out of invoke and onResult
                        // is never called.
                        if (store.mmkv == null) {
                            throw IllegalStateException("Please invoke init() method first.")
                        }
                        store.mmkv?.encode("key_update_date", lastCheckDate)
                    }
                    onResult(VersionInfo(updateData.getVersion(), changeLogList, isForced))
                }
            }
        }
    }
}
