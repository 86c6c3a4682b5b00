/*
 * Holds the jobs result as the generated JobsResultFields fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.JobsResultFields

class ActionMyJobsSuccess(val data: JobsResultFields)
