/*
 * PushRouter supplies all of this router's navigation; it adds nothing.
 */
package com.tornera.tornera.scenes.confirmtime

class LeadConfirmTimeRouter(fragment: LeadConfirmTimeFragment) :
    PushRouter<LeadConfirmTimeFragment>(fragment), LeadConfirmTimeRouterInterface
