/*
 * Builds a fixed sample review form in memory: two peer-review pages and one truck-review page.
 * Each page opens with a lead question whose FieldLogic rules list answer values and the ids of
 * the fields to show or hide when one of those values is chosen. The follow-up fields start
 * hidden. buildPeerReviewForm gathers the pages under a new random UUID and calls a page builder
 * once per page, so each page gets its own field objects.
 */
package com.tornera.bellhopsredux.util

import com.apollographql.apollo.tornera.type.JobReviewQuestionType
import com.tornera.bellhopsredux.state.jobreviewform.models.FieldLogic
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import com.tornera.bellhopsredux.state.jobreviewform.models.FormField
import com.tornera.bellhopsredux.state.jobreviewform.models.FormLogic
import com.tornera.bellhopsredux.state.jobreviewform.models.FormPage
import com.tornera.bellhopsredux.state.jobreviewform.models.MultiAnswerChoice

import java.util.UUID

object MockedReviewForms {

    /**
     * The rating field's five rules split the follow-ups: a 5 shows strengths and hides
     * weaknesses, 4 to 1 do the reverse, and every value shows comments. For a rating of 3,
     * strengths stays hidden while weaknesses and comments are shown.
     */
    fun buildPeerReviewPage(
        id: String,
        title: String,
        img: String,
        imgText: MutableList<String>
    ) : FormPage {

        val f0l0 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("5")
            actionFieldIds = mutableListOf("team_member_strengths")
            actionFieldHide = false
        }

        val f0l1 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("4", "3", "2", "1")
            actionFieldIds = mutableListOf("team_member_strengths")
            actionFieldHide = true
        }

        val f0l2 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("5")
            actionFieldIds = mutableListOf("team_member_weaknesses")
            actionFieldHide = true
        }

        val f0l3 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("4", "3", "2", "1")
            actionFieldIds = mutableListOf("team_member_weaknesses")
            actionFieldHide = false
        }

        val f0l4 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("5", "4", "3", "2", "1")
            actionFieldIds = mutableListOf("team_member_comments")
            actionFieldHide = false
        }

        // The rules are kept in order f0l0 to f0l4, and each of the strengths and weaknesses
        // fields is touched by two of them; which one fires depends on the chosen value.
        val f0logic = FormLogic().apply {
            fieldLogic = mutableListOf(f0l0, f0l1, f0l2, f0l3, f0l4)
        }

        // Rating choices carry only ids, with no labels, and run from one to five stars.
        val f0ac0 = MultiAnswerChoice("1_star")
        val f0ac1 = MultiAnswerChoice("2_star")
        val f0ac2 = MultiAnswerChoice("3_star")
        val f0ac3 = MultiAnswerChoice("4_star")
        val f0ac4 = MultiAnswerChoice("5_star")

        val f0 = FormField("team_member_rev_o").apply {
            type = JobReviewQuestionType.RATING
            label = "How did each team member do?"
            image = "https://images.example/photo/sample.png"
            // The caller's imgText list is attached both here and to the page below, so a change
            // made through either reference shows in both.
            imageText = imgText
            required = true
            hidden = false
            answerChoices = mutableListOf(f0ac0, f0ac1, f0ac2, f0ac3, f0ac4)
            logic = f0logic
        }

        val f1ac0 = MultiAnswerChoice("review_effort").apply { label = "Effort" }
        val f1ac1 = MultiAnswerChoice("review_attitude").apply { label = "Attitude" }
        val f1ac2 = MultiAnswerChoice("review_punctuality").apply { label = "Punctuality" }
        val f1ac3 = MultiAnswerChoice("review_communication").apply { label = "Communication" }
        val f1ac4 = MultiAnswerChoice("review_moving_skills").apply { label = "Moving skills" }

        val f1 = FormField("team_member_strengths").apply {
            type = JobReviewQuestionType.RATING_MULTI_SELECT
            label = "Great, tell us their strengths"
            required = true
            // Starts hidden and becomes visible only when a rule that names it with
            // actionFieldHide false fires.
            hidden = true
            answerChoices = mutableListOf(f1ac0, f1ac1, f1ac2, f1ac3, f1ac4)
        }

        // strengths and weaknesses share the same answer choice instances
        val f2 = FormField("team_member_weaknesses").apply {
            type = JobReviewQuestionType.RATING_MULTI_SELECT
            label = "Where do they need improvement?"
            required = true
            hidden = true
            answerChoices = mutableListOf(f1ac0, f1ac1, f1ac2, f1ac3, f1ac4)
        }

        // Free-text field with no answer choices, hidden until a rating is picked.
        val f3 = FormField("team_member_comments").apply {
            type = JobReviewQuestionType.TEXT
            label = "Comments about this team member"
            required = true
            hidden = true
        }

        return FormPage(id = id).apply {
            this.title = title
            this.image = img
            this.imageText = imgText
            this.fields = mutableListOf(f0, f1, f2, f3)
        }
    }

    /**
     * A Yes answer reveals the truck_conditions checklist, and a No answer hides it again.
     */
    fun buildTruckReviewPage(id: String, title: String) : FormPage {

        val f0l0 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("Yes")
            actionFieldIds = mutableListOf("truck_conditions")
            actionFieldHide = false
        }
        val f0l1 = FieldLogic().apply {
            fieldOrAnswerChoiceValue = mutableListOf("No")
            actionFieldIds = mutableListOf("truck_conditions")
            actionFieldHide = true
        }
        val f0logic = FormLogic().apply {
            fieldLogic = mutableListOf(f0l0, f0l1)
        }
        val f0ac0 = MultiAnswerChoice("yes").apply { label = "Yes" }
        val f0ac1 = MultiAnswerChoice("no").apply { label = "No" }
        val f0 = FormField("truck_member_rev").apply {
            type = JobReviewQuestionType.RADIO
            label = "Were there any issues with the condition of the truck?"
            image = "https://images.example/photo/sample.png"
            imageText = mutableListOf("Truck")
            answerChoices = mutableListOf(f0ac0, f0ac1)
            hidden = false
            required = true
            logic = f0logic
        }

        val f1ac0 = MultiAnswerChoice("faulty_lift_gate_or_ramp").apply { label = "Faulty lift gate or ramp" }
        val f1ac1 = MultiAnswerChoice("unnecessary_items").apply { label = "Unnecessary items" }
        val f1ac2 = MultiAnswerChoice("dirty_truck_or_equipment").apply { label = "Dirty truck or equipment" }
        val f1ac3 = MultiAnswerChoice("disorganized_truck_or_equipment").apply { label = "Disorganized truck or equipment" }
        val f1ac4 = MultiAnswerChoice("damaged_truck").apply { label = "Damaged truck floors, walls, or ceiling" }
        // Unlike the peer-review follow-ups, this field is not required.
        val f1 = FormField("truck_conditions").apply {
            type = JobReviewQuestionType.MULTI_SELECT
            label = "Tell us what had an issue"
            answerChoices = mutableListOf(f1ac0, f1ac1, f1ac2, f1ac3, f1ac4)
            hidden = true
            required = false
        }

        // This page sets no image or image text, unlike the peer-review pages.
        return FormPage(id = id).apply {
            this.title = title
            this.fields = mutableListOf(f0, f1)
        }
    }

    /**
     * Every call makes a new Form with a fresh random UUID and new page objects, so results from
     * separate calls share no pages or fields.
     */
    fun buildPeerReviewForm() : Form {
        return Form(UUID.randomUUID()).apply {
            // Pages page_0 and page_1 are peer reviews with fixed name and role labels, and page_2
            // is the truck review.
            pages = mutableListOf(
                buildPeerReviewPage(
                    "page_0", "Team members 1 of 2",
                    "https://images.example/photo/sample.png",
                    mutableListOf("Seth Curry", "Lead")
                ),
                buildPeerReviewPage(
                    "page_1", "Team members 2 of 2",
                    "https://images.example/photo/sample.png",
                    mutableListOf("Luka Doncic", "Pro")
                ),
                buildTruckReviewPage("page_2", "Truck Review 1 of 1"),
            )
        }
    }
}
