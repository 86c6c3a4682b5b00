package com.tornera.bellhopsredux.actions

/**
 * Takes no arguments and stores no job data.
 */
class ActionUpdateJob
