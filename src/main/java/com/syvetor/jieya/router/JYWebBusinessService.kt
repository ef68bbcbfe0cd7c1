/*
 * Registers with ARouter the web business service, whose only work is returning a new
 * JYWebInterface on each createWebInterface call.
 */
package com.syvetor.jieya.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.jieya.web.JYWebInterface

import unnamed.WebViewLifecycle

@Route(path = "/web_business/service/main")
class JYWebBusinessService : IWebBusinessService {

    override fun createWebInterface(): WebViewLifecycle {
        return JYWebInterface()
    }

    override fun init(context: Context?) {

    }

}
