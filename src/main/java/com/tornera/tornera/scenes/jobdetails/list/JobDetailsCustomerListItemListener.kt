/*
 * Callbacks for taps on a customer row's body and on its support button.
 */
package com.tornera.tornera.scenes.jobdetails.list

interface JobDetailsCustomerListItemListener {
    fun customerClicked(customerFullName: String, customerPhoneNumber: String)
    fun supportClicked()
}
