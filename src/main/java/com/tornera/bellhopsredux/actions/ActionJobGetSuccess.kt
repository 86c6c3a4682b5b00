/*
 * Carries the fetched job as the generated JobFields fragment, unconverted.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.JobFields

class ActionJobGetSuccess(val data: JobFields)
