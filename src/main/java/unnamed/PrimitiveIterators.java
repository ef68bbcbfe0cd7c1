/*
 * Base iterators for int, long and double sequences that buffer one value ahead. Subclasses
 * implement computeNext to fill nextValue and hasNextValue. hasNext calls computeNext once,
 * lazily, and each next call returns the buffered value and then calls computeNext for the
 * following one. All three classes share this logic.
 */
package unnamed;

import java.util.NoSuchElementException;

 public final class PrimitiveIterators{
	private PrimitiveIterators(){
	}

	public abstract static class IntIterator extends PrimitiveIterators2.IntIterator{
		/**
		 * Once fetched is true, hasNext only reads hasNextValue. computeNext must therefore set
		 * hasNextValue to false at the end of the sequence.
		 */
		public boolean fetched;
		public boolean hasNextValue;
		public int nextValue;

		public IntIterator(){
		}

		@Override
		public int nextInt(){
			// For the sequence 4, 7: the first nextInt computes 4, returns it and computes 7. The
			// next call returns 7 and computes the end. A third call throws
			// NoSuchElementException.
			if (!this.fetched){
				this.hasNext();
			}
			if (!this.hasNextValue){
				throw new NoSuchElementException();
			}else{
				int result = this.nextValue;
				this.computeNext();
				return result;
			}
		}

		@Override
		public boolean hasNext(){
			if (!this.fetched){
				// fetched is set only after computeNext returns, so if computeNext throws, the
				// next hasNext tries again.
				this.computeNext();
				this.fetched = true;
			}
			return this.hasNextValue;
		}

		public abstract void computeNext();
	}

	public abstract static class LongIterator extends PrimitiveIterators2.LongIterator{
		public boolean fetched;
		public boolean hasNextValue;
		public long nextValue;

		public LongIterator(){
		}

		@Override
		public long nextLong(){
			if (!this.fetched){
				this.hasNext();
			}
			if (!this.hasNextValue){
				throw new NoSuchElementException();
			}else{
				long result = this.nextValue;
				// The next value is computed eagerly here, before the result is returned to the
				// caller.
				this.computeNext();
				return result;
			}
		}

		@Override
		public boolean hasNext(){
			if (!this.fetched){
				this.computeNext();
				this.fetched = true;
			}
			return this.hasNextValue;
		}

		public abstract void computeNext();
	}

	public abstract static class DoubleIterator extends PrimitiveIterators2.DoubleIterator{
		public boolean fetched;
		public boolean hasNextValue;
		public double nextValue;

		public DoubleIterator(){
		}

		@Override
		public double nextDouble(){
			if (!this.fetched){
				this.hasNext();
			}
			if (!this.hasNextValue){
				throw new NoSuchElementException();
			} else{
				double result = this.nextValue;
				// The lookahead means computeNext runs once more than the number of values
				// returned.
				this.computeNext();
				return result;
			}
		}

		@Override
		public boolean hasNext(){
			if (!this.fetched){
				this.computeNext();
				this.fetched = true;
			}
			return this.hasNextValue;
		}

		public abstract void computeNext();
	}
}
