/*
 * Two tournament sources, each paired with its snake_case string value.
 */
package app.auth

enum class TournamentSource(val value:String) {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");
}
