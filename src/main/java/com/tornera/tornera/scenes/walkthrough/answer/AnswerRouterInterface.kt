package com.tornera.tornera.scenes.walkthrough.answer

// A Router responsible for controlling navigation within a module
interface AnswerRouterInterface {
    // Go back to the previous scene
    fun navigateBack(toNextQuestion: Boolean)
}
