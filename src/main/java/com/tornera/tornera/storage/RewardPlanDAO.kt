/*
 * Room DAO for reward plans keyed by plan name; a lookup returns null for an unknown name, and an
 * insert replaces any existing plan with that name.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.RewardPlanModel

@Dao
interface RewardPlanDAO {
    @Query("SELECT * FROM reward_plans WHERE planName = :planName")
    fun getRewardPlan(planName: String): RewardPlanModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rewardPlanModel: RewardPlanModel)
}
