/*
 * Accepts every resource except Resource.Error, through a suspend invoke and Predicate.test.
 */
package app.core

import java.util.function.Predicate

class ResultNotErrorPredicate : Predicate<Resource<*>> {
    
    suspend fun invoke(resource: Resource<*>): Boolean = resource !is Resource.Error

    override fun test(resource: Resource<*>): Boolean = resource !is Resource.Error
}
