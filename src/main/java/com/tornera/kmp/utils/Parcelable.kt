package com.tornera.kmp.utils
