package cn.com.zalvara.module_shop.ui.activity
