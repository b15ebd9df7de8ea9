/*
 * Lets code that Hilt does not inject fetch Token from the singleton component.
 */
package kr.co.braterex.twice.hilt

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.braterex.twice.open.token.Token

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TokenEntryPoint {
    fun token(): Token
}
