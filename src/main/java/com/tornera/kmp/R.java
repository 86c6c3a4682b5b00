package com.tornera.kmp;

public final class R {
  private R() {
  }
}
