/*
 * Holds a job's contract PDF link and approval flag, copied from the GraphQL contract fragment by
 * the companion factory; both stay null until set.
 */
package com.tornera.bellhopsredux.state.job.models

import com.apollographql.apollo.tornera.fragment.ContractFields
import java.io.Serializable

class Contract : Serializable {
    var contractUrl: String? = null
    var contractApproved: Boolean? = null

    companion object Factory {
        fun setContractFields(fields:ContractFields): Contract {
            val contract = Contract()
            contract.contractApproved = fields.contract_approved
            contract.contractUrl = fields.contract_pdf_url

            return contract
        }
    }
}
