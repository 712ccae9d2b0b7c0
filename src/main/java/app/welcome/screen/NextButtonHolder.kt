package app.welcome.screen

import androidx.recyclerview.widget.RecyclerView
import app.binding.WelcomePageTwoBinding

/** A welcome page that goes on to the next one. */
class NextButtonHolder(val binding: WelcomePageTwoBinding) : RecyclerView.ViewHolder(binding.root)
