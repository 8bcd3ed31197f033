package cn.com.zalvara.module_shop.net

/**
 * Where the server keeps an uploaded file.
 */
data class FileUploadRsp(val url: String)
