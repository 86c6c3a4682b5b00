package com.tornera.tornera.scenes.home

// Errors while loading the last onboard page are ignored
fun HomeFragment.lastOnboardPageErrorHandler(): (Throwable) -> Unit = {
}
