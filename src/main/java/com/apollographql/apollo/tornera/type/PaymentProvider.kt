package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

/**
 * The provider to be used as payment method
 */
enum class PaymentProvider(val rawValue: String) {
  /**
   * The stripe token charge method
   */
  STRIPE_TOKEN("STRIPE_TOKEN"),
  /**
   * The stripe card charge method
   */
  STRIPE_CARD("STRIPE_CARD"),
  /**
   * Charged outside the platform (used by partners)
   */
  PARTNER("PARTNER"),
  /**
   * Non monetary charge method
   */
  TEST("TEST"),
  /**
   * Used to estimate a job cost without having to charge the customer
   */
  DRAFT("DRAFT"),
  /**
   * Charged through Affirm (BNPL)
   */
  AFFIRM("AFFIRM"),
  /**
   * Customer paid using a Stripe Payment intent either card or essential
   */
  STRIPE("STRIPE"),
  /**
   * Holds any provider string not listed above, so parsing never fails; it is not part of
   * knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Adding a provider means updating this list, the entries and knownEntries together;
     * safeValueOf only looks at the entries' rawValue.
     */
    val type: EnumType = EnumType(
      name = "PaymentProvider",
      values = listOf("STRIPE_TOKEN", "STRIPE_CARD", "PARTNER", "TEST", "DRAFT", "AFFIRM",
          "STRIPE")
    )

    /**
     * All [PaymentProvider] known at compile time
     */
    val knownEntries: List<PaymentProvider>
      get() = listOf(
        STRIPE_TOKEN,
        STRIPE_CARD,
        PARTNER,
        TEST,
        DRAFT,
        AFFIRM,
        STRIPE)

    /**
     * Each call builds a fresh array of the seven known providers, leaving UNKNOWN__ out.
     */
    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<PaymentProvider> = knownEntries.toTypedArray()

    /**
     * Scans values(), including UNKNOWN__, so the raw string "UNKNOWN__" also maps to UNKNOWN__.
     * For example "STRIPE" gives STRIPE and "stripe" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
