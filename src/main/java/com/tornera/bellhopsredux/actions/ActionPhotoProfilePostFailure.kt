/*
 * Carries the TorneraError explaining why the profile photo upload failed.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionPhotoProfilePostFailure(val error: TorneraError)
