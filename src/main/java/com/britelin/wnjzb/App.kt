package com.britelin.wnjzb

import accounting.LedgerDao
import android.app.Application

/** The app's start: opens the ledger before any screen runs. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        LedgerDao.init(this)
    }
}
