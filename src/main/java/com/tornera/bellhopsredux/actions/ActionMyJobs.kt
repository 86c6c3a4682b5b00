package com.tornera.bellhopsredux.actions

/**
 * Request for the jobs the user has claimed.
 */
class ActionMyJobs
