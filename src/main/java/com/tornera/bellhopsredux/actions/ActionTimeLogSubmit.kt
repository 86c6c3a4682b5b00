package com.tornera.bellhopsredux.actions

/**
 *
 * ActionTimeLog Actions
 *
 */

class ActionTimeLogSubmit
